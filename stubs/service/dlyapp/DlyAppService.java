/*
 * Stand-in for the dlyApp.asmx SOAP web service that the app talks to (the real service cannot be
 * reached here). A JDK HttpServer on 127.0.0.1 at a free port: it dispatches each POST on its
 * SOAPAction, reads the fields of the request's operation element, answers from the data file
 * dlyapp-data.json with the JSON string the app parses inside <Op>Result, and records what the
 * app sends.
 */
package dlyapp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class DlyAppService {

    /** One operation: the request's fields in, the JSON string of <Op>Result out. */
    public interface Operation {
        String answer(Map<String, String> request);
    }

    /** The data file, read anew for each started service, so that changes stay with it. */
    public final JSONObject data = load("/dlyapp-data.json");
    /** The table data of the query operations (Tables). */
    public final JSONObject tables = load("/dlyapp-tables.json");
    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final HttpServer server;

    private DlyAppService() throws IOException {
        Accounts.register(this);
        Tables.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String action = exchange.getRequestHeaders().getFirst("SOAPAction");
            String op = action == null ? "" : action.replace("\"", "").replace("dlyApp/", "");
            byte[] reply;
            int status = 200;
            try (InputStream in = exchange.getRequestBody()) {
                Map<String, String> request = fields(in.readAllBytes(), op);
                received.computeIfAbsent(op, k -> new CopyOnWriteArrayList<>()).add(request);
                Operation operation = operations.get(op);
                if (operation == null) {
                    status = 500;
                    reply = ("no operation " + op).getBytes(StandardCharsets.UTF_8);
                } else {
                    reply = envelope(op, operation.answer(request)).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                status = 500;
                reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public static DlyAppService start() {
        try {
            return new DlyAppService();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL to set as AppSetting.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received for one operation, in order, each as its fields. */
    public List<Map<String, String>> received(String op) {
        return received.getOrDefault(op, new ArrayList<>());
    }

    /** Registers an operation under its SOAPAction name. */
    public void on(String op, Operation operation) {
        operations.put(op, operation);
    }

    private static JSONObject load(String name) {
        try (InputStream in = DlyAppService.class.getResourceAsStream(name)) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of each child element of the operation element (named op) in the body. */
    private static Map<String, String> fields(byte[] body, String op) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        NodeList found = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body))
                .getElementsByTagNameNS("*", op);
        Map<String, String> fields = new LinkedHashMap<>();
        if (found.getLength() > 0) {
            NodeList children = found.item(0).getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                if (child instanceof Element) {
                    fields.put(child.getLocalName(), child.getTextContent());
                }
            }
        }
        return fields;
    }

    private static String envelope(String op, String result) {
        String text = result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + "<" + op + "Response xmlns=\"dlyApp\"><" + op + "Result>" + text + "</" + op + "Result>"
                + "</" + op + "Response></soap:Body></soap:Envelope>";
    }
}
