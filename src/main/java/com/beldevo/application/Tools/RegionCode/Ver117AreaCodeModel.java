/*
 * Serializable record of one region entry, holding a name, telephone code, English name, price and
 * short name, all kept as strings.
 */
package com.beldevo.application.Tools.RegionCode;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and changing
 * fields or methods makes earlier serialized instances unreadable.
 */
public class Ver117AreaCodeModel implements Serializable {

    private String name;
    private String tel;
    private String en;
    /**
     * price is a plain String, so nothing here parses or formats it as a number.
     */
    private String price;
    private String shortName;

    public String getEn() {
        return en;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTel() {
        return tel;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
