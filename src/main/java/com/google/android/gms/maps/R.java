package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static final int ambientEnabled = 2130903090;

    public static final int backgroundColor = 2130903114;

    public static final int cameraBearing = 2130903201;

    public static final int cameraMaxZoomPreference = 2130903202;

    public static final int cameraMinZoomPreference = 2130903203;

    public static final int cameraTargetLat = 2130903204;

    public static final int cameraTargetLng = 2130903205;

    public static final int cameraTilt = 2130903206;

    public static final int cameraZoom = 2130903207;

    public static final int latLngBoundsNorthEastLatitude = 2130903711;

    public static final int latLngBoundsNorthEastLongitude = 2130903712;

    public static final int latLngBoundsSouthWestLatitude = 2130903713;

    public static final int latLngBoundsSouthWestLongitude = 2130903714;

    public static final int liteMode = 2130903812;

    public static final int mapColorScheme = 2130903841;

    public static final int mapId = 2130903842;

    public static final int mapType = 2130903843;

    public static final int uiCompass = 2130904353;

    public static final int uiMapToolbar = 2130904354;

    public static final int uiRotateGestures = 2130904355;

    public static final int uiScrollGestures = 2130904356;

    public static final int uiScrollGesturesDuringRotateOrZoom = 2130904357;

    public static final int uiTiltGestures = 2130904358;

    public static final int uiZoomControls = 2130904359;

    public static final int uiZoomGestures = 2130904360;

    public static final int useViewLifecycle = 2130904365;

    public static final int zOrderOnTop = 2130904397;

    private attr() {}
  }

  public static final class id {
    public static final int dark = 2131296452;

    public static final int follow_system = 2131296544;

    public static final int hybrid = 2131296570;

    public static final int light = 2131296665;

    public static final int none = 2131296755;

    public static final int normal = 2131296756;

    public static final int satellite = 2131296843;

    public static final int terrain = 2131296929;

    private id() {}
  }

  public static final class styleable {
    public static final int MapAttrs_ambientEnabled = 0;

    public static final int MapAttrs_backgroundColor = 1;

    public static final int MapAttrs_cameraBearing = 2;

    public static final int MapAttrs_cameraMaxZoomPreference = 3;

    public static final int MapAttrs_cameraMinZoomPreference = 4;

    public static final int MapAttrs_cameraTargetLat = 5;

    public static final int MapAttrs_cameraTargetLng = 6;

    public static final int MapAttrs_cameraTilt = 7;

    public static final int MapAttrs_cameraZoom = 8;

    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;

    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;

    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;

    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;

    public static final int MapAttrs_liteMode = 13;

    public static final int MapAttrs_mapColorScheme = 14;

    public static final int MapAttrs_mapId = 15;

    public static final int MapAttrs_mapType = 16;

    public static final int MapAttrs_uiCompass = 17;

    public static final int MapAttrs_uiMapToolbar = 18;

    public static final int MapAttrs_uiRotateGestures = 19;

    public static final int MapAttrs_uiScrollGestures = 20;

    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;

    public static final int MapAttrs_uiTiltGestures = 22;

    public static final int MapAttrs_uiZoomControls = 23;

    public static final int MapAttrs_uiZoomGestures = 24;

    public static final int MapAttrs_useViewLifecycle = 25;

    public static final int MapAttrs_zOrderOnTop = 26;

    public static final int[] MapAttrs = {
      2130903090, 2130903114, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 
      2130903207, 2130903711, 2130903712, 2130903713, 2130903714, 2130903812, 2130903841, 2130903842, 
      2130903843, 2130904353, 2130904354, 2130904355, 2130904356, 2130904357, 2130904358, 2130904359, 
      2130904360, 2130904365, 2130904397
    };

    private styleable() {}
  }
}
