// Stand-in for RichText's LinkFixCallback (not served here): lets the app restyle each link.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.LinkHolder;

public interface LinkFixCallback {
    void fix(LinkHolder holder);
}
