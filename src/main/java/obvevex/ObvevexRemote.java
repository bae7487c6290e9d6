package obvevex;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The ObvevexRemote interface provides remote access to the <code>obvevex</code>
 * M-function.
 */
public interface ObvevexRemote extends Poolable
{
    /**
     * Provides the standard interface for calling the <code>obvevex</code> M-function with
     * up to 8 input arguments.
     * 
     * @param nargout Number of outputs requested 
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs.
     * 
     * @throws java.rmi.RemoteException An error occurred on the remote system.
     */
    public Object[] obvevex(int nargout, Object... rhs) throws RemoteException;

    /**
     * Frees native resources associated with this object
     * 
     * @throws java.rmi.RemoteException An error occurred on the remote system.
     */
    public void dispose() throws RemoteException;

}
