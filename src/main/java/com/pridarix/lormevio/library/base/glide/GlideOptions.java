package com.pridarix.lormevio.library.base.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type (what Glide's generated API would hand out): the default options
 * a LormevioGlideRequests keeps.
 */
public class GlideOptions extends RequestOptions implements Cloneable {
}
