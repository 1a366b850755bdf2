// Stand-in for the update server.
package np.com.ankitgupta.shop.https;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {
    @Override
    protected URLConnection openConnection(URL url) throws java.io.IOException {
        // Maps the URL's path onto a test classpath resource and opens that instead of a network
        // connection.
        return getClass().getResource(url.getPath()).openConnection();
    }
}
