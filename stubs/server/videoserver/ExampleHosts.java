package videoserver;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.spi.URLStreamHandlerProvider;

/**
 * The setting that points the app at the stand-in on this machine while its URLs stay as written:
 * https requests to hosts under .example go to VideoServer's port on 127.0.0.1; other hosts get an
 * IOException, as there is no network here. The JDK loads it through META-INF/services.
 */
public class ExampleHosts extends URLStreamHandlerProvider {

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!protocol.equals("https")) {
            return null;
        }
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String port = System.getProperty(VideoServer.PORT);
                if (!url.getHost().endsWith(".example") || port == null) {
                    throw new IOException("no network for " + url);
                }
                return new URL("http", "127.0.0.1", Integer.parseInt(port), url.getFile()).openConnection();
            }
        };
    }
}
