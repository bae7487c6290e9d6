/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder;

/** An error raised by the runtime or by an M-function. */
public class MWException extends Exception
{
    /** Constructs the error with what went wrong. */
    public MWException(String message)
    {
        super(message);
    }
}
