/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/** Offers a component over Java RMI. */
public final class RemoteProxy
{
    /** Exports for RMI a proxy of the interface calling the target; returns its stub. */
    public static Remote newProxyFor(Object target, Class<? extends Remote> remoteInterface, boolean marshalOutputs)
        throws RemoteException
    {
        Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(),
            new Class<?>[] { remoteInterface }, (self, method, args) ->
            {
                try
                {
                    return target.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(target, args);
                }
                catch (InvocationTargetException e)
                {
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        return UnicastRemoteObject.exportObject(proxy, 0);
    }
}
