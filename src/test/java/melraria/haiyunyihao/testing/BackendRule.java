package melraria.haiyunyihao.testing;

import java.io.IOException;

import backend.Backend;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in (stubs/backend) on a free port of 127.0.0.1 and makes it the JVM's HTTP proxy, so the
 * app's requests to http://app.example/api/... and the other hosts reach it. Stopped after the test.
 */
public class BackendRule extends ExternalResource {
    private Backend backend;

    public Backend backend() {
        return backend;
    }

    @Override
    protected void before() throws IOException {
        backend = new Backend();
        backend.start("127.0.0.1", 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }
}
