package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * The app's Gson helper: turns request objects into JSON text or a JsonObject body, and JSON back
 * into objects.
 */
public class ApiRequestBuilder {

    private final Gson gson = new Gson();
    private Object request;

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public ApiRequestBuilder withRequest(Object request) {
        this.request = request;
        return this;
    }

    /**
     * The request's non-null fields under their serialized names.
     */
    public JsonObject build() {
        return gson.toJsonTree(request).getAsJsonObject();
    }

    public <T> T parse(JsonObject json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
