/*
 * A plain holder that Gson fills from the config asset; App copies clientType, clientId and
 * branchId into Constants.
 */
package com.almedex.gezginfest.base;

public class ApplicationConfig {
    public String clientId;
    public int branchId;
    public String color1;
    public String color2;
    public String color3;
    public String color4;
    public String color5;
    public String color6;
    public String launcherBackgroundColor;
    public boolean production;
    public int clientType;

}
