/*
 * Part of the dlyApp.asmx stand-in (see DlyAppService): the query tables and the audit actions on
 * their rows, answered from and kept in dlyapp-tables.json.
 */
package dlyapp;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Map;

/**
 * The query tables and the actions on their rows, all described in dlyapp-tables.json, one entry
 * per operation. A table entry ({title, sort, rows, filter, all, where, date}, or {like, filter} to
 * share another table's rows and columns) answers the rows that match the request: each filter
 * maps a request field to a row key and is skipped when the field is absent, empty or its "all"
 * value ("0" unless given); where holds fixed row values; date names the row's date, kept between
 * StartDate and the end of the day of EndDate (epoch seconds); Keyword must occur in a cell. An
 * action entry ({table, match, set, data, msg}) finds the row whose keys equal the request's
 * fields, changes it by set ("$Field" = the request's value) and answers msg, or data = a row key.
 */
final class Tables {
    static void register(DlyAppService service) {
        for (String op : service.tables.keySet()) {
            service.on(op, request -> {
                JSONObject entry = service.tables.getJSONObject(op);
                return entry.containsKey("match") ? act(service.tables, entry, request) : query(service.tables, entry, request);
            });
        }
    }

    private static String query(JSONObject tables, JSONObject entry, Map<String, String> request) {
        JSONObject table = entry.containsKey("like") ? tables.getJSONObject(entry.getString("like")) : entry;
        JSONArray content = new JSONArray();
        for (Object row : table.getJSONArray("rows")) {
            if (keep((JSONObject) row, table, entry.getJSONObject("filter"), request)) {
                content.add(row);
            }
        }
        if (content.isEmpty()) {
            return reply(201, "暂无数据").toJSONString();
        }
        JSONObject data = new JSONObject();
        data.put("title", Collections.singletonList(table.get("title")));
        data.put("TitleSort", table.get("sort"));
        data.put("content", content);
        JSONObject reply = reply(200, "成功");
        reply.put("data", data);
        return reply.toJSONString();
    }

    private static boolean keep(JSONObject row, JSONObject table, JSONObject filter, Map<String, String> request) {
        JSONObject all = table.containsKey("all") ? table.getJSONObject("all") : new JSONObject();
        for (String field : filter == null ? Collections.<String>emptySet() : filter.keySet()) {
            String value = request.get(field);
            if (value != null && !value.isEmpty() && !value.equals(all.getOrDefault(field, "0").toString())
                    && !value.equals(row.getString(filter.getString(field)))) {
                return false;
            }
        }
        JSONObject where = table.getJSONObject("where");
        for (String key : where == null ? Collections.<String>emptySet() : where.keySet()) {
            if (!where.getString(key).equals(row.getString(key))) {
                return false;
            }
        }
        if (table.containsKey("date")) {
            long day = seconds(row.getString(table.getString("date")));
            String start = request.get("StartDate");
            String end = request.get("EndDate");
            if (start != null && start.matches("\\d+") && day < Long.parseLong(start)
                    || end != null && end.matches("\\d+") && day >= Long.parseLong(end) + 86400) {
                return false;
            }
        }
        String keyword = request.get("Keyword");
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (Object key : table.getJSONArray("sort")) {
            if (String.valueOf(row.get(key)).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static String act(JSONObject tables, JSONObject action, Map<String, String> request) {
        JSONObject match = action.getJSONObject("match");
        rows:
        for (Object item : tables.getJSONObject(action.getString("table")).getJSONArray("rows")) {
            JSONObject row = (JSONObject) item;
            for (String field : match.keySet()) {
                if (!String.valueOf(request.get(field)).equals(row.getString(match.getString(field)))) {
                    continue rows;
                }
            }
            JSONObject set = action.getJSONObject("set");
            for (String key : set == null ? Collections.<String>emptySet() : set.keySet()) {
                String value = set.getString(key);
                row.put(key, value.startsWith("$") ? request.get(value.substring(1)) : value);
            }
            JSONObject reply = reply(200, action.getString("msg"));
            if (action.containsKey("data")) {
                reply.put("data", row.get(action.getString("data")));
            }
            return reply.toJSONString();
        }
        return reply(404, "记录不存在").toJSONString();
    }

    private static JSONObject reply(int code, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    /** Epoch seconds of a row date "yyyy-MM-dd HH:mm:ss" in the default time zone, as the app's dates. */
    private static long seconds(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
