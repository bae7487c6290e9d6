/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** A component interface offered over Java RMI. */
public interface Poolable extends Remote
{
}
