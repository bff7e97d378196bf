// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served by any registry): HighLight.
package com.app.hubert.guide.model;

/** A highlighted area of a guide page. */
public interface HighLight {
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
