package com.talsaren.lgsettopboxremote.control;

/**
 * A remote page: LG11's buttons and codes under its own tab and saved name.
 */
public class LG03 extends LG11 {
}
