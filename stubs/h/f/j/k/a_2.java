/* Stand-in for the novel SDK (com.bytedance.novel.pangolin), which cannot be had here: called members only. */
package h.f.j.k;

/** The novel SDK's config and its builder: name, channel, template and aid are kept, f() builds. */
public final class a_2 {
    public String appName;
    public String channel;
    public int templateId;
    public String aid;

    public static a_2 b() {
        return new a_2();
    }

    public a_2 b(String appName) {
        this.appName = appName;
        return this;
    }

    public a_2 d(String channel) {
        this.channel = channel;
        return this;
    }

    public a_2 c(int templateId) {
        this.templateId = templateId;
        return this;
    }

    public a_2 g(String g) {
        return this;
    }

    public a_2 j(boolean j) {
        return this;
    }

    public a_2 k(boolean k) {
        return this;
    }

    public a_2 n(String aid) {
        this.aid = aid;
        return this;
    }

    public a_2 p(String p) {
        return this;
    }

    public a_2 r(int r) {
        return this;
    }

    public a_2 f() {
        return this;
    }
}
