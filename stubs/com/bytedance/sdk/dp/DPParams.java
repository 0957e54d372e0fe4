/* Stand-in for the DP content SDK (com.bytedance.sdk.dp), which cannot be had here: called members only. */
package com.bytedance.sdk.dp;

import java.util.HashMap;
import java.util.Map;

/** What every widget's and card's params keep: their listener and the values set on them. */
public abstract class DPParams<P extends DPParams<P>> {
    public final Map<String, Object> values = new HashMap<>();
    public DPBaseListener listener;

    @SuppressWarnings("unchecked")
    P set(String key, Object value) {
        values.put(key, value);
        return (P) this;
    }

    @SuppressWarnings("unchecked")
    public P listener(DPBaseListener listener) {
        this.listener = listener;
        return (P) this;
    }
}
