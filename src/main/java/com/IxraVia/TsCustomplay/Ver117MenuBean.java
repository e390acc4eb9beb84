/*
 * Describes one menu entry: the MenuType action it stands for, a drawable resource id and a
 * display label, plus a selected flag that starts false and changes only through setSelected or
 * the public field.
 */
package com.IxraVia.TsCustomplay;

public class Ver117MenuBean {
    public enum MenuType {
        OneScreen,
        FourScreen,
        NineScreen,
        SixteenScreen,

        HD,
        Playback,

        PTZ,
        Cloud,
        LightLamp,

    };

    public boolean selected;
    public MenuType menuType;
    public int drawableId;
    public String showName;

    public Ver117MenuBean(MenuType type,int d_id, String n) {
        menuType = type;
        drawableId= d_id;
        showName = n ;

    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
