// Stand-in for ComputerCraft's IPeripheral on 1.6.4.
package dan200.computer.api;

public interface IPeripheral {
    String getType();

    String[] getMethodNames();

    Object[] callMethod(IComputerAccess computer, ILuaContext context, int method, Object[] arguments) throws Exception;

    boolean canAttachToSide(int side);

    void attach(IComputerAccess computer);

    void detach(IComputerAccess computer);
}
