// Stand-in for ComputerCraft's IComputerAccess.
package dan200.computer.api;

public interface IComputerAccess {
}
