#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that copy-dependencies left in BUILD/aars (classes into BUILD/classes, test-only ones into
BUILD/test-classes), patches the three things Debian's aapt 1 rejects in their res/, pins every resource of the
committed R classes to its id (public.xml + id declarations derived from the R.java files, for resources that
exist), runs aapt into BUILD/resources.ap_ with the library packages' R classes, and writes Robolectric's
test_config.properties. Usage: aapt.py BASEDIR BUILD_DIR
"""
import os, re, shutil, subprocess, sys, zipfile, glob

base, build = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_R = os.path.join(base, "src/main/java/com/quavivia/euro_medsfa/R.java")
MAPS_R = os.path.join(base, "src/main/java/com/google/android/gms/maps/R.java")
gen = os.path.join(build, "generated-sources/r")
unpacked = os.path.join(build, "aar")


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
        patch(os.path.join(out, "res"))
    return out


def patch(res):
    for path in glob.glob(os.path.join(res, "*/*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        if "/values" in path:
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[A-Za-z]+") format="[^"]*"', r"\1", new)
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def read_r(path):
    types, current = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            current = m.group(1)
            continue
        m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
        if m and current != "styleable":
            types.setdefault(current, {})[m.group(1)] = int(m.group(2), 0)
    return types


def defined(res_dirs):
    """(type, name) of every resource defined in the given res dirs; values names as written."""
    found = set()
    for res in res_dirs:
        for d in glob.glob(os.path.join(res, "*")):
            rtype = os.path.basename(d).split("-")[0]
            for f in glob.glob(os.path.join(d, "*")):
                if rtype != "values":
                    found.add((rtype, os.path.basename(f).split(".")[0]))
                text = open(f, "rb").read().decode("utf-8", "ignore") if f.endswith(".xml") else ""
                for m in re.finditer(r'@\+id/([\w.]+)', text):
                    found.add(("id", m.group(1)))
                if rtype == "values":
                    for m in re.finditer(r'<(string|color|dimen|style|attr|integer|bool|array|string-array|'
                                         r'integer-array|plurals|item)\b([^>]*)>', text):
                        attrs = dict(re.findall(r'(\w+)="([^"]*)"', m.group(2)))
                        if "name" not in attrs or attrs["name"].startswith("android:"):
                            continue
                        t = attrs.get("type") if m.group(1) == "item" else m.group(1)
                        t = "array" if t and t.endswith("array") else t
                        if t:
                            found.add((t, attrs["name"]))
    return found


def main():
    os.makedirs(unpacked, exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(build, "aars/main/*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(build, "aars/all/*.aar"))) if os.path.basename(a) not in names]
    libs = [unpack(a, os.path.join(build, "classes")) for a in main_aars]
    for a in test_aars:
        unpack(a, os.path.join(build, "test-classes"))

    lib_res = [os.path.join(l, "res") for l in libs if os.path.isdir(os.path.join(l, "res"))]
    packages = []
    for l in libs:
        rtxt = os.path.join(l, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(re.search(r'package="([^"]+)"', open(os.path.join(l, "AndroidManifest.xml")).read()).group(1))

    # the app's res, plus the pins of the committed R classes
    app_res = os.path.join(build, "res-app")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, "src/main/res"), app_res)
    app_defs = defined([app_res])
    all_defs = app_defs | defined(lib_res)
    app_r, maps_r = read_r(APP_R), read_r(MAPS_R)
    public, ids = [], []
    declared_ids = {n for t, n in defined([os.path.join(app_res, "values")]) if t == "id"}
    for r, defs in ((app_r, app_defs), (maps_r, all_defs)):
        for rtype, entries in r.items():
            if rtype == "attr":
                continue  # aapt 1 aborts ("First type is not attr!") unless attr is its type 01
            for field, value in entries.items():
                match = [n for t, n in defs if t == rtype and re.sub(r"[.:]", "_", n) == field]
                if rtype == "id" and r is app_r and not match:
                    match = [field]
                if not match:
                    continue
                if rtype == "id" and r is app_r and field not in declared_ids:
                    ids.append('  <item type="id" name="%s"/>' % field)
                public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (rtype, match[0], value))
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    with open(os.path.join(app_res, "values/public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(sorted(set(public))))
    with open(os.path.join(app_res, "values/ids_pinned.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(sorted(set(ids))))

    assets = os.path.join(base, "src/main/assets")
    if not os.path.isdir(assets):
        assets = os.path.join(build, "assets")
        os.makedirs(assets, exist_ok=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-S", app_res]
    for r in lib_res:
        cmd += ["-S", r]
    cmd += ["-A", assets, "--extra-packages", ":".join(packages), "-J", gen, "-F", os.path.join(build, "resources.ap_")]
    subprocess.run(cmd, check=True)
    # the committed R classes are the ones compiled
    for committed in ("com/quavivia/euro_medsfa/R.java", "com/google/android/gms/maps/R.java"):
        if os.path.exists(os.path.join(gen, committed)):
            os.remove(os.path.join(gen, committed))

    conf = os.path.join(build, "test-classes/com/android/tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
                % (manifest, assets, os.path.join(build, "resources.ap_")))


main()
