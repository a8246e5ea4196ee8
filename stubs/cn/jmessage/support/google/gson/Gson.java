// Stand-in for the copy of Gson bundled in JMessage (cn.jmessage.support.google.gson): hands
// fromJson on to the real com.google.gson.Gson.
package cn.jmessage.support.google.gson;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
