/*
 * Downloads a JSON update description from url + key + ".json" and copies its fields into an
 * Update; any failure while opening, reading or parsing returns null instead of throwing.
 */
package np.com.ankitgupta.shop;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

class UpdateChecker {
    static class Update {
        int versionCode;
        String url;
        String notes;
    }

    static Update fetch(String url, String key) {
        try(Scanner scanner = new Scanner(new URL(url + key + ".json").openStream())) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
            Update update = new Update();
            update.versionCode = json.getInt("versionCode");
            update.url = json.getString("url");
            // optString tolerates a missing notes field, while getInt and getString throw, and the
            // catch turns that into null.
            update.notes = json.optString("notes");
            return update;
        } catch(Exception error) {
            return null;
        }
    }
}
