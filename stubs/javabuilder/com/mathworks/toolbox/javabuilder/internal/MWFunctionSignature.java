/* Stand-in for MATLAB's javabuilder API. */
package com.mathworks.toolbox.javabuilder.internal;

/** The name and number of outputs of an M-function. */
public class MWFunctionSignature
{
    final int fMaxOutputs;
    final String fName;

    /** Describes an M-function. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fName = name;
    }
}
