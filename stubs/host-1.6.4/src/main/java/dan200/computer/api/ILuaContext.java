// Stand-in for ComputerCraft's ILuaContext.
package dan200.computer.api;

public interface ILuaContext {
}
