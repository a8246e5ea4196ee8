/*
 * Holds a fixed JSON text shaped like a service reply, in one public static string that other code
 * can read without creating an instance. The reply has a numeric status, a message and a data
 * array, and data wraps a single inner array of stock rows, one per store, all for goods_id 638.
 */
package com.project.shangdao360.working.newOrder;

/**
 * Has no methods or constructor of its own; its only state is the static field below, which every
 * reader in the process shares.
 */
public class Test {
    /**
     * The field is not final, so any code can reassign it. Numbers in each row are quoted strings
     * with two decimals, so a parser must convert store_g_count and goods_cost_price itself.
     * Counts run from 74.00 down to -24.00, and the first two rows are identical, so code that
     * keys rows by store_id sees store 59 twice. The embedded tabs and newlines only lay out the
     * text and mean nothing to a JSON parser.
     */
    public static String test = "{\n" +
            "\t\"status\": 1,\n" +
            "\t\"msg\": \"获取成功\",\n" +
            "\t\"data\": [\n" +
            "\t\t[{\n" +
            "\t\t\t\t\"store_id\": 59,\n" +
            "\t\t\t\t\"store_name\": \"五里堡仓库\",\n" +
            "\t\t\t\t\"goods_id\": 638,\n" +
            "\t\t\t\t\"goods_name\": \"$吊 灯3$吊 灯3$\",\n" +
            "\t\t\t\t\"store_g_count\": \"74.00\",\n" +
            "\t\t\t\t\"goods_cost_price\": \"1482.00\"\n" +
            "\t\t\t},\n" +
            "\t\t\t{\n" +
            "\t\t\t\t\"store_id\": 59,\n" +
            "\t\t\t\t\"store_name\": \"五里堡仓库\",\n" +
            "\t\t\t\t\"goods_id\": 638,\n" +
            "\t\t\t\t\"goods_name\": \"$吊 灯3$吊 灯3$\",\n" +
            "\t\t\t\t\"store_g_count\": \"74.00\",\n" +
            "\t\t\t\t\"goods_cost_price\": \"1482.00\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"store_id\": 92,\n" +
            "\t\t\t\t\"store_name\": \"仓库1\",\n" +
            "\t\t\t\t\"goods_id\": 638,\n" +
            "\t\t\t\t\"goods_name\": \"$吊 灯3$吊 灯3$\",\n" +
            "\t\t\t\t\"store_g_count\": \"3.00\",\n" +
            "\t\t\t\t\"goods_cost_price\": \"1482.00\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"store_id\": 61,\n" +
            "\t\t\t\t\"store_name\": \"银基仓库\",\n" +
            "\t\t\t\t\"goods_id\": 638,\n" +
            "\t\t\t\t\"goods_name\": \"$吊 灯3$吊 灯3$\",\n" +
            "\t\t\t\t\"store_g_count\": \"0.00\",\n" +
            "\t\t\t\t\"goods_cost_price\": \"1482.00\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"store_id\": 330,\n" +
            "\t\t\t\t\"store_name\": \"的点给\",\n" +
            "\t\t\t\t\"goods_id\": 638,\n" +
            "\t\t\t\t\"goods_name\": \"$吊 灯3$吊 灯3$\",\n" +
            "\t\t\t\t\"store_g_count\": \"0.00\",\n" +
            "\t\t\t\t\"goods_cost_price\": \"1482.00\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"store_id\": 60,\n" +
            "\t\t\t\t\"store_name\": \"华南城仓库\",\n" +
            "\t\t\t\t\"goods_id\": 638,\n" +
            "\t\t\t\t\"goods_name\": \"$吊 灯3$吊 灯3$\",\n" +
            "\t\t\t\t\"store_g_count\": \"-24.00\",\n" +
            "\t\t\t\t\"goods_cost_price\": \"1482.00\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"store_id\": 297,\n" +
            "\t\t\t\t\"store_name\": \"店面库存\",\n" +
            "\t\t\t\t\"goods_id\": 638,\n" +
            "\t\t\t\t\"goods_name\": \"$吊 灯3$吊 灯3$\",\n" +
            "\t\t\t\t\"store_g_count\": \"-3.00\",\n" +
            "\t\t\t\t\"goods_cost_price\": \"1482.00\"\n" +
            "\t\t\t}, {\n" +
            "\t\t\t\t\"store_id\": 342,\n" +
            "\t\t\t\t\"store_name\": \"世博门店\",\n" +
            "\t\t\t\t\"goods_id\": 638,\n" +
            "\t\t\t\t\"goods_name\": \"$吊 灯3$吊 灯3$\",\n" +
            "\t\t\t\t\"store_g_count\": \"0.00\",\n" +
            "\t\t\t\t\"goods_cost_price\": \"1482.00\"\n" +
            "\t\t\t}\n" +
            "\t\t]\n" +
            "\t]\n" +
            "}";
}
