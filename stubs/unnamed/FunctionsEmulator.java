// Stand-in for the AI beautify Cloud Function, which can't be had: a small server on this machine
// that answers the callable protocol the functions client (unnamed/CloudFunctions) speaks. POST
// /<project>/<region>/beautifySketch with {"data": sketch} answers {"result": {"result": json}},
// json holding "beautified_strokes" built from the strokes received: each stroke's points are
// smoothed (two Chaikin passes, ends kept), its colour, size and opacity carried over.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FunctionsEmulator {
	public final HttpServer server;
	public int calls;

	/** Starts serving on the given port of this machine (0 picks a free one). */
	public FunctionsEmulator(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		calls++;
		int code = 200;
		JSONObject answer = new JSONObject();
		try {
			String path = exchange.getRequestURI().getPath();
			// Any project and region in the path reach this function, and the Authorization header
			// is never read, unlike a deployed callable function, which answers 401
			// UNAUTHENTICATED to an ID token it cannot verify.
			if (!"POST".equals(exchange.getRequestMethod()) || !path.endsWith("/beautifySketch")) {
				code = 404;
				answer.put("error", new JSONObject().put("status", "NOT_FOUND").put("message", "No function at " + path));
			} else {
				JSONObject body = new JSONObject(read(exchange.getRequestBody()));
				JSONObject sketch = body.optJSONObject("data");
				JSONArray strokes = sketch == null ? null : sketch.optJSONArray("strokes");
				if (strokes == null) {
					code = 400;
					answer.put("error", new JSONObject().put("status", "INVALID_ARGUMENT").put("message", "No strokes sent"));
				} else {
					JSONObject result = new JSONObject().put("beautified_strokes", beautify(strokes));
					answer.put("result", new JSONObject().put("result", result.toString()));
				}
			}
		} catch (JSONException e) {
			code = 400;
			answer = new JSONObject();
			try {
				answer.put("error", new JSONObject().put("status", "INVALID_ARGUMENT").put("message", e.getMessage()));
			} catch (JSONException ignored) {
			}
		}
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(code, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	/** Each stroke with two or more points, smoothed, in the 0..1 units it was sent in. */
	static JSONArray beautify(JSONArray strokes) throws JSONException {
		JSONArray result = new JSONArray();
		for (int i = 0; i < strokes.length(); i++) {
			JSONObject stroke = strokes.getJSONObject(i);
			JSONArray points = stroke.optJSONArray("points");
			if (points == null || points.length() < 2) continue;
			double[][] pts = new double[points.length()][];
			for (int p = 0; p < pts.length; p++) {
				JSONArray pt = points.getJSONArray(p);
				pts[p] = new double[] {pt.getDouble(0), pt.getDouble(1), pt.optDouble(2, 1.0)};
			}
			pts = chaikin(chaikin(pts));
			JSONArray smooth = new JSONArray();
			for (double[] pt : pts) {
				smooth.put(new JSONArray().put(round(pt[0])).put(round(pt[1])).put(round(pt[2])));
			}
			result.put(new JSONObject()
					.put("points", smooth)
					.put("color", stroke.optString("color", "#000000"))
					.put("opacity", stroke.optDouble("opacity", 1.0))
					.put("size", stroke.optDouble("size", 5.0))
					.put("brush_type", stroke.optString("brush", "pen")));
		}
		return result;
	}

	/** One corner-cutting pass: each segment gives its 1/4 and 3/4 points; both ends stay. */
	static double[][] chaikin(double[][] pts) {
		if (pts.length < 3) return pts;
		double[][] out = new double[(pts.length - 1) * 2 + 2][];
		int n = 0;
		out[n++] = pts[0];
		for (int i = 0; i < pts.length - 1; i++) {
			double[] a = pts[i], b = pts[i + 1];
			out[n++] = new double[] {a[0] * 0.75 + b[0] * 0.25, a[1] * 0.75 + b[1] * 0.25, a[2] * 0.75 + b[2] * 0.25};
			out[n++] = new double[] {a[0] * 0.25 + b[0] * 0.75, a[1] * 0.25 + b[1] * 0.75, a[2] * 0.25 + b[2] * 0.75};
		}
		out[n] = pts[pts.length - 1];
		return out;
	}

	private static double round(double v) {
		return Math.round(v * 1000.0) / 1000.0;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		for (int r; (r = in.read(chunk)) > 0; ) buf.write(chunk, 0, r);
		return buf.toString("UTF-8");
	}
}
