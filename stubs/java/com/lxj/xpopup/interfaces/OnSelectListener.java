// Stand-in for the XPopup library: called with the row tapped in a bottom list.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
