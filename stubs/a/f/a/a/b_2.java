// Part of the channel reader's replacement (see g): one APK's channel and its extra values.
package a.f.a.a;

import java.util.Map;

public class b_2 {
    private final String channel;
    private final Map<String, String> extras;

    public b_2(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public String a() {
        return channel;
    }

    public Map<String, String> b() {
        return extras;
    }

    @Override
    public String toString() {
        return "channel=" + channel + " " + extras;
    }
}
