package com.pridarix.lib.network.bean;

import java.io.Serializable;

/**
 * Empty Serializable base; subclasses such as LormevioLoatheUserModel inherit Serializable from it.
 */
public class LormevioLoatheTypeModel implements Serializable {
}
