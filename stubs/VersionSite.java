// Stand-in for the app's download sites (www.downloads.example, www.foodapp.example), which can't be
// had here: serves the files under a folder over HTTPS on this machine, so that the version check reads
// /DM/ZFV.htm. The tests' JVM maps both host names to 127.0.0.1 (stubs/hosts) and trusts the
// certificate in stubs/site.p12, which keytool makes for both names on the first run.
// Run: java stubs/VersionSite.java [port] [folder]     (defaults: 443 stubs/site)
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VersionSite {
	static final String STORE = "stubs/site.p12", PASSWORD = "changeit";

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
		Path root = Paths.get(args.length > 1 ? args[1] : "stubs/site").toAbsolutePath().normalize();
		if (!Files.exists(Paths.get(STORE))) {
			Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "site", "-keyalg", "RSA",
					"-validity", "3650", "-dname", "CN=www.downloads.example",
					"-ext", "SAN=dns:www.downloads.example,dns:www.foodapp.example",
					"-storetype", "PKCS12", "-keystore", STORE, "-storepass", PASSWORD).inheritIO().start();
			if (keytool.waitFor() != 0) {
				throw new IllegalStateException("keytool could not make " + STORE);
			}
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(STORE)) {
			store.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, PASSWORD.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			boolean found = file.startsWith(root) && Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("serving " + root + " on https://127.0.0.1:" + port);
	}
}
