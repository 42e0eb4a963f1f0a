// Stand-in for the script engine's mark of an object handed to scripts.
package kd.sdk.kingscript.types;

public interface ScriptObject {
}
