// Stand-in for the app's download sites (www.downloads.example, www.foodapp.example), which can't be
// had here: serves the files under a folder over HTTP on this machine, so that the version check reads
// /DM/ZFV.htm. The tests' JVM maps both host names to 127.0.0.1 (stubs/hosts).
// Run: java stubs/VersionSite.java [port] [folder]     (defaults: 80 stubs/site)
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class VersionSite {
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		Path root = Paths.get(args.length > 1 ? args[1] : "stubs/site").toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			boolean found = file.startsWith(root) && Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("serving " + root + " on 127.0.0.1:" + port);
	}
}
