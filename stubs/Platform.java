// Stand-in for the platform's web server (app.platform.example), which can't be had here.
// It serves POST /android.php: reads the form field jsons, takes cli_id out of it and answers a page showing it.
// Run from the project root, as root (port 80 of 127.0.0.1): java stubs/Platform.java
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Platform {

	static final Pattern CLI_ID = Pattern.compile("\"cli_id\":\"((?:[^\"\\\\]|\\\\.)*)\"");

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/android.php", exchange -> {
			String cliId = "";
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				Matcher m = CLI_ID.matcher(URLDecoder.decode(field, StandardCharsets.UTF_8));
				if (field.startsWith("jsons=") && m.find())
					cliId = m.group(1).replaceAll("\\\\(.)", "$1");
			}
			byte[] page = ("<html><body>cli_id: " + cliId + "</body></html>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
	}

}
