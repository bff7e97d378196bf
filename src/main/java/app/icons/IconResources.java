/*
 * Supplies a title plus drawable resource ids for the normal and selected states.
 */
package app.icons;

import androidx.annotation.DrawableRes;

public interface IconResources {

	@DrawableRes
	int getNormalIconRes();

	@DrawableRes
    int getSelectedIconRes();

	String getTitle();
}
