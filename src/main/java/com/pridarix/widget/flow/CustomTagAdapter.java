package com.pridarix.widget.flow;

import com.pridarix.lormevio.widget.TagAdapter;

import java.util.List;

/** The newmain module's name for {@link TagAdapter}; told of the module's layout type when set on it. */
public abstract class CustomTagAdapter<T> extends TagAdapter<T> {

    public CustomTagAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public void attachFlowLayout(com.pridarix.lormevio.widget.CustomTagFlowLayout layout) {
        super.attachFlowLayout(layout);
        if (layout instanceof CustomTagFlowLayout) attachFlowLayout((CustomTagFlowLayout) layout);
    }

    public void attachFlowLayout(CustomTagFlowLayout layout) {
    }
}
