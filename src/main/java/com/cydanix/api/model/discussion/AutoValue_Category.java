/*
 * Concrete Category with a Gson TypeAdapter that writes an object with "id" and "name" keys and
 * reads one back. Construction passes straight to the superclass, so values read from JSON do not
 * go through Category.create and its non-empty checks.
 */
package com.cydanix.api.model.discussion;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Category extends $AutoValue_Category {

  AutoValue_Category(
      String id,
      String name) {
    super(id, name);
  }

  /**
   * Both delegate adapters are the same String adapter, fetched from the Gson instance passed in.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Category> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter out, Category object) throws IOException {
      out.beginObject();
      out.name("id");
      idAdapter.write(out, object.getId());
      out.name("name");
      nameAdapter.write(out, object.getName());
      out.endObject();
    }

    @Override
    public Category read(JsonReader in) throws IOException {
      in.beginObject();
      String id = null;
      String name = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is skipped and leaves that local null, exactly as if the key were missing.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(in);
            break;
          }
          case "name": {
            name = nameAdapter.read(in);
            break;
          }
          // Unknown keys are skipped, so extra fields in the JSON do not break parsing.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_Category(
          id,
          name);
    }
  }

}
