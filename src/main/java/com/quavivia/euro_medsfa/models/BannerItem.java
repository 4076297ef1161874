/*
 * Banner record with title, description, image and redirect URL, all as strings.
 */
package com.quavivia.euro_medsfa.models;

public class BannerItem {
    public String created_at;
    public String description;
    public String id;
    public String image;
    public String redirect_url;
    public String status;
    public String title;
}
