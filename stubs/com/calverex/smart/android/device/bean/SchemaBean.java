// Stand-in for the smart-home cloud SDK: one data point of a product schema.
package com.calverex.smart.android.device.bean;

public class SchemaBean {
    public String id, code, name, mode = "rw", type = "obj", schemaType, property;

    public String getId() { return id; }
    public String getCode() { return code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMode() { return mode; }
    public String getSchemaType() { return schemaType; }
}
