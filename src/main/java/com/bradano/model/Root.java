/*
 * LitePal row for a word root with a count and modify-time text; LitePal stores its words and mean
 * fields AES-encrypted.
 */
package com.bradano.model;

import java.io.Serializable;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.LitePalSupport;

public class Root extends LitePalSupport implements Serializable {
    public String root;
    @Encrypt(algorithm = "AES")
    public String words;
    @Encrypt(algorithm = "AES")
    public String mean;
    public int nums;
    public String modifyTime;
}
