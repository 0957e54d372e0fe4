/* Stand-in for the novel SDK (com.bytedance.novel.pangolin), which cannot be had here: called members only. */
package com.bytedance.novel.pangolin;

import h.f.j.k.a_2;

public final class PangolinDocker {
    public final a_2 config;

    public PangolinDocker(a_2 config) {
        this.config = config;
    }
}
