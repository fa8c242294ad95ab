// Replacement for the channel reader of the packaging tool (its code can't be had here). Packaging
// writes the channel into the installed APK file's zip comment, as Properties text (key=value
// lines): the key "channel" is the channel, every other key is an extra value, e.g.
//   channel=huawei
//   firstchannel=10
//   subchannel=22
// An APK without a comment, or whose comment has no "channel" key, carries no channel.
package a.f.a.a;

import android.content.Context;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipFile;

public class g {
    // The channel info in the installed APK, or null when it carries none.
    public static b_2 c(Context context) {
        String comment;
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            comment = apk.getComment();
        } catch (IOException e) {
            return null;
        }
        if (comment == null) {
            return null;
        }
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(comment));
        } catch (IOException e) {
            return null;
        }
        String channel = properties.getProperty("channel");
        if (channel == null) {
            return null;
        }
        Map<String, String> extras = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            if (!key.equals("channel")) {
                extras.put(key, properties.getProperty(key));
            }
        }
        return new b_2(channel, extras);
    }

    // One extra value of the installed APK's channel info, or "" when there is none.
    public static String a(Context context, String key) {
        b_2 info = c(context);
        return info == null ? "" : info.b().getOrDefault(key, "");
    }
}
