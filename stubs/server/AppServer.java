// Stand-in for the app's own server (not the real one): a small HTTP server on the JDK's
// com.sun.net.httpserver that does the server's work from a data folder. It runs alone
// (`java stubs/server/AppServer.java PORT DIR`) or in-process (AppServer.start) for the start and
// the tests. Routes:
//   POST /api/update  the update API: compares the posted component versions with the ones in
//                   DIR/versions.properties and answers with the newer archives (URLs, size, MD5)
//   GET  /files/X   a built archive or a file of DIR/audio, with Range support
//   POST /api/packages, /api/contact, /api/payment, /api/payment/check   the backer API (package list from
//                   DIR/packages.json, customer numbers, payment requests, payment checks)
//   GET  /pay/N     the local payment page of payment request N
//   GET  /info/X    a placeholder page for the links the data names (taqwim sources, videos)
// The zone databases are kept as text (DIR/taqwim/schema.txt, then each *.sql and *.times) and built into SQLite files
// with Debian's sqlite3 command when the archive is made.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AppServer {
	private final HttpServer http;
	private final File dir;
	private final File work;
	private final List<String> customers = new ArrayList<>();
	private final List<String> payments = new ArrayList<>();
	/** Payment numbers that a test has marked as paid; the server itself never pays. */
	public final List<String> paid = new ArrayList<>();

	private AppServer(int port, File dir) throws IOException {
		this.dir = dir;
		this.work = Files.createTempDirectory("appserver").toFile();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
	}

	public static AppServer start(int port, File dir) throws IOException {
		AppServer server = new AppServer(port, dir);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("AppServer listening on 127.0.0.1:" + args[0]);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (path.startsWith("/files/")) {
				sendFile(ex, new File(work, path.substring(7)).exists() ? new File(work, path.substring(7))
						: new File(dir, "audio/" + path.substring(7)));
			} else if (path.equals("/api/update")) {
				sendJson(ex, update(body, "http://" + ex.getRequestHeaders().getFirst("Host")));
			} else if (path.equals("/api/packages")) {
				sendJson(ex, "{\"rtnCode\":\"0\",\"result\":" + read(new File(dir, "packages.json")) + "}");
			} else if (path.equals("/api/contact")) {
				if (field(body, "name").isEmpty() || field(body, "email").isEmpty()) {
					sendJson(ex, "{\"rtnCode\":\"1\"}");
					return;
				}
				customers.add(field(body, "email"));
				sendJson(ex, "{\"rtnCode\":\"0\",\"result\":\"C" + (1000 + customers.size()) + "\"}");
			} else if (path.equals("/api/payment")) {
				payments.add(field(body, "custNo") + "/" + field(body, "packNo"));
				String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/pay/" + payments.size();
				sendJson(ex, "{\"rtnCode\":\"0\",\"result\":{\"paymentNo\":\"P" + payments.size() + "\",\"paymentUrl\":\""
						+ url + "\",\"frontendUrl\":\"" + url + "\"}}");
			} else if (path.equals("/api/payment/check")) {
				String no = field(body, "paymentNo");
				boolean isPaid = paid.contains(no);
				sendJson(ex, "{\"rtnCode\":\"0\",\"result\":{\"paymentNo\":\"" + no + "\",\"paid\":" + isPaid
						+ ",\"status\":\"" + (isPaid ? "PAID" : "UNPAID") + "\"}}");
			} else if (path.startsWith("/info/")) {
				send(ex, 200, "text/html", ("<html><body><h1>" + path.substring(6)
						+ "</h1><p>Stand-in page: sample data.</p></body></html>").getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/pay/")) {
				send(ex, 200, "text/html", ("<html><body><h1>Payment " + path.substring(5)
						+ "</h1><p>This stand-in takes no payment.</p></body></html>").getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** The value of a string field anywhere in a JSON text ("" when missing). */
	static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		return m.find() ? m.group(1) : "";
	}

	private String update(String body, String base) throws Exception {
		Properties versions = new Properties();
		try (InputStream in = new FileInputStream(new File(dir, "versions.properties"))) {
			versions.load(in);
		}
		StringBuilder result = new StringBuilder();
		for (String part : new String[] {"taqwim", "video", "audio"}) {
			String held = versions.getProperty(part);
			if (held == null || held.equals(field(body, part + "Version"))) {
				continue;
			}
			File zip = archive(part, held, base);
			result.append(result.length() == 0 ? "" : ",")
					.append('"').append(part).append("Version\":\"").append(held).append("\",")
					.append('"').append(part).append("FileSize\":").append(zip.length()).append(',')
					.append('"').append(part).append("Md5\":\"").append(md5(zip)).append("\",")
					.append('"').append(part).append("Text\":\"").append(versions.getProperty(part + ".text", "")).append("\",")
					.append('"').append(part).append("Url1\":\"").append(base).append("/files/").append(zip.getName()).append('"');
			if (part.equals("taqwim")) {
				result.append(",\"taqwimCountries\":\"").append(versions.getProperty("taqwim.countries")).append('"');
			}
		}
		result.append(result.length() == 0 ? "" : ",").append("\"isProUser\":false");
		return "{\"rtnCode\":\"0\",\"result\":{" + result + "}}";
	}

	/** Builds the archive of one component into the work folder. */
	private File archive(String part, String version, String base) throws Exception {
		File zip = new File(work, part + "-" + version + ".zip");
		try (ZipOutputStream out = new ZipOutputStream(new java.io.FileOutputStream(zip))) {
			if (part.equals("taqwim")) {
				for (File sql : sorted(new File(dir, "taqwim"), ".sql")) {
					String name = sql.getName().replace(".sql", ".db");
					out.putNextEntry(new ZipEntry(name));
					out.write(Files.readAllBytes(database(sql).toPath()));
				}
			} else if (part.equals("video")) {
				out.putNextEntry(new ZipEntry("info.txt"));
				out.write(Files.readAllBytes(new File(dir, "video/info.txt").toPath()));
			} else {
				out.putNextEntry(new ZipEntry("info.txt"));
				out.write(audioInfo(base).getBytes(StandardCharsets.UTF_8));
			}
		}
		return zip;
	}

	/** DIR/audio/info.txt with each block's url=, md5= and size= lines filled in from its file. */
	private String audioInfo(String base) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : read(new File(dir, "audio/info.txt")).split("\n")) {
			out.append(line).append('\n');
			if (line.startsWith("file=")) {
				File file = new File(dir, "audio/" + line.substring(5).trim());
				out.append("url=").append(base).append("/files/").append(file.getName()).append('\n')
						.append("md5=").append(md5(file)).append('\n')
						.append("size=").append(file.length()).append('\n');
			}
		}
		return out.toString();
	}

	/**
	 * Builds one zone database: the .sql text as it is, then taqwimdata from the .times table (one
	 * line per taqwim, month and day), islamic_date for every day of this year and the next and
	 * islamic_month for each of their months (the Hijri months it spans, "A - B" across two).
	 */
	private File database(File sql) throws Exception {
		StringBuilder script = new StringBuilder(read(new File(dir, "taqwim/schema.txt"))).append(read(sql)).append("\nBEGIN;\n");
		File times = new File(sql.getPath().replace(".sql", ".times"));
		int year = LocalDate.now().getYear();
		for (String line : read(times).split("\n")) {
			String[] f = line.trim().split("\\s+");
			if (f.length != 10 || f[0].startsWith("#")) {
				continue;
			}
			int month = Integer.parseInt(f[1].substring(0, 2));
			int day = Integer.parseInt(f[1].substring(3, 5));
			for (int y = year; y <= year + 1; y++) {
				if (month == 2 && day == 29 && !LocalDate.of(y, 1, 1).isLeapYear()) {
					continue;
				}
				script.append("INSERT INTO taqwimdata(TaqwimID,DateDay,DateMonth,DateYear,Imsak,Subuh,Syuruk,Duha,Zohor,Asar,Maghrib,Isyak) VALUES(")
						.append(f[0]).append(',').append(day).append(',').append(month).append(',').append(y);
				for (int i = 2; i < 10; i++) {
					script.append(",'").append(f[i]).append('\'');
				}
				script.append(");\n");
			}
		}
		String[] months = read(new File(dir, "taqwim/hijri-months.txt")).trim().split("\n");
		for (LocalDate d = LocalDate.of(year, 1, 1); d.getYear() <= year + 1; d = d.plusDays(1)) {
			HijrahDate h = HijrahDate.from(d);
			script.append("INSERT INTO islamic_date(DateDay,DateMonth,DateYear,IslamicDay,IslamicMonth,IslamicYear) VALUES(")
					.append(d.getDayOfMonth()).append(',').append(d.getMonthValue()).append(',').append(d.getYear()).append(',')
					.append(h.get(ChronoField.DAY_OF_MONTH)).append(",'").append(months[h.get(ChronoField.MONTH_OF_YEAR) - 1].trim())
					.append("',").append(h.get(ChronoField.YEAR)).append(");\n");
		}
		for (LocalDate d = LocalDate.of(year, 1, 1); d.getYear() <= year + 1; d = d.plusMonths(1)) {
			HijrahDate first = HijrahDate.from(d);
			HijrahDate last = HijrahDate.from(d.plusMonths(1).minusDays(1));
			String from = months[first.get(ChronoField.MONTH_OF_YEAR) - 1].trim();
			String to = months[last.get(ChronoField.MONTH_OF_YEAR) - 1].trim();
			if (first.get(ChronoField.YEAR) != last.get(ChronoField.YEAR)) {
				from += " " + first.get(ChronoField.YEAR);
			}
			script.append("INSERT INTO islamic_month(DateMonth,DateYear,IslamicMonth,IslamicYear) VALUES(")
					.append(d.getMonthValue()).append(',').append(d.getYear()).append(",'")
					.append(from.equals(to) ? to : from + " - " + to).append("',").append(last.get(ChronoField.YEAR)).append(");\n");
		}
		script.append("COMMIT;\n");
		File db = new File(work, sql.getName().replace(".sql", ".db"));
		db.delete();
		Process p = new ProcessBuilder("sqlite3", db.getPath()).redirectErrorStream(true).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write(script.toString().getBytes(StandardCharsets.UTF_8));
		}
		String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (p.waitFor() != 0) {
			throw new IOException("sqlite3: " + output);
		}
		return db;
	}

	private static List<File> sorted(File folder, String suffix) {
		List<File> files = new ArrayList<>();
		File[] all = folder.listFiles();
		if (all != null) {
			for (File f : all) {
				if (f.getName().endsWith(suffix)) {
					files.add(f);
				}
			}
		}
		files.sort(null);
		return files;
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	static String md5(File file) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(Files.readAllBytes(file.toPath()));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest.digest()) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	private static void sendJson(HttpExchange ex, String json) throws IOException {
		send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	/** A file with "Range: bytes=N-" or "bytes=N-M" answered 206, else 200. */
	private static void sendFile(HttpExchange ex, File file) throws IOException {
		if (!file.isFile()) {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		long length = file.length();
		long from = 0;
		long to = length - 1;
		String range = ex.getRequestHeaders().getFirst("Range");
		Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
		boolean partial = m != null && m.matches();
		if (partial) {
			from = Long.parseLong(m.group(1));
			if (!m.group(2).isEmpty()) {
				to = Math.min(to, Long.parseLong(m.group(2)));
			}
			if (from > to) {
				ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
				send(ex, 416, "text/plain", new byte[0]);
				return;
			}
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
		}
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(partial ? 206 : 200, to - from + 1);
		try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody()) {
			in.seek(from);
			byte[] buffer = new byte[8192];
			long left = to - from + 1;
			while (left > 0) {
				int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
				if (n < 0) {
					break;
				}
				out.write(buffer, 0, n);
				left -= n;
			}
		}
	}
}
