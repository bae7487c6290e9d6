/*
 * Checks a two-variable integer linear program through every way the test calls the obvevex
 * component: the array, preallocated-output and List call forms, construction from a folder or
 * from options, the command-line main, disposal of all instances, and calls over an RMI registry.
 * Each solving check compares Arrays.deepToString of the outputs with sSolution, so inputs given
 * as text (sArgs) and as Java arrays must give the same answer.
 */
package obvevex;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.*;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.*;
import java.nio.file.*;
import java.rmi.RemoteException;
import java.rmi.registry.*;
import java.util.Arrays;

import org.junit.Test;

public class ObvevexTest
{
    // min -x1 - 2*x2, 2*x1 + 2*x2 <= 7, x in 0..3 integer: x = (0, 3), fval -6 (relaxed -6.5)
    private static final String[] sArgs = {"[-1 -2]", "[1 2]", "[2 2]", "7", "[]", "[]", "[0 0]", "[3 3]"};

    /**
     * The two outputs as deepToString prints them: x as a 2-by-1 column, then fval as 1-by-1.
     */
    private static final String sSolution = "[[[0.0], [3.0]], [[-6.0]]]";

    private static String solve(Obvevex solver, Object[] rhs) throws MWException
    {
        return Arrays.deepToString(solver.obvevex(2, rhs));
    }

    @Test
    public void solvesThroughEachFormAndReportsNoSolutionOrError() throws Exception
    {
        Obvevex solver = new Obvevex();
        // Mixes double[], int[], double[][], a boxed Integer and nulls for the empty equality
        // inputs, yet must match the result of the text inputs in sArgs.
        Object[] rhs = {new double[] {-1, -2}, new int[] {1, 2}, new double[][] {{2, 2}}, 7,
                        null, null, new int[] {0, 0}, new int[] {3, 3}};
        assertEquals(sSolution, solve(solver, rhs));
        Object[] lhs = new Object[2];
        solver.obvevex(lhs, rhs);
        // Arrays.asList gives a fixed-size list of two nulls, so the outputs must be set into its
        // slots rather than appended.
        var list = Arrays.asList(new Object[2]);
        solver.obvevex(list, Arrays.asList(rhs));
        assertEquals(sSolution, Arrays.deepToString(lhs));
        assertEquals(sSolution, Arrays.deepToString(list.toArray()));
        // Adds x1 - x2 = 0, so x1 = x2 and 4*x1 <= 7 gives x1 <= 1, hence x = (1, 1) and fval = -1
        // - 2 = -3.
        rhs[4] = "[1 -1]";
        rhs[5] = "0";
        assertEquals("[[[1.0], [1.0]], [[-3.0]]]", solve(solver, rhs));
        // With x >= 0, 2*x1 + 2*x2 <= -1 has no solution, so both outputs come back empty.
        rhs[3] = "-1";
        assertEquals("[[], []]", solve(solver, rhs));
        rhs[7] = "three";
        assertEquals("error: obvevex: input 8 is not a number",
                     assertThrows(MWException.class, () -> solve(solver, rhs)).getMessage());
        // Dropping the eighth input leaves ub undefined; only the start of the message is checked.
        String error = assertThrows(MWException.class, () -> solve(solver, Arrays.copyOf(rhs, 7))).getMessage();
        assertTrue(error.startsWith("error: 'ub' undefined"));
    }

    @Test
    public void loadsFromFolderOrOptions() throws Exception
    {
        String folder = Files.createTempDirectory("obvevex").toString();
        // The new temporary folder is still empty, so construction fails until obvevex.m is copied
        // in.
        assertThrows(MWException.class, () -> new Obvevex(folder));
        Files.copy(Obvevex.class.getResourceAsStream("obvevex.m"), Paths.get(folder, "obvevex.m"));
        assertEquals(sSolution, solve(new Obvevex(folder), sArgs));
        assertEquals(sSolution, solve(new Obvevex(new MWComponentOptions(new MWCtfExtractLocation(folder), null)), sArgs));
    }

    @Test
    public void mainPrintsResult()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Obvevex.main(sArgs);
        System.setOut(out);
        assertEquals("[[0.0], [3.0]]\n[[-6.0]]\n", printed.toString());
    }

    @Test
    public void disposeAllInstancesFreesEach() throws Exception
    {
        Obvevex first = new Obvevex();
        Obvevex second = new Obvevex();
        // Both instances are freed by this one call, so each later solve must throw.
        Obvevex.disposeAllInstances();
        assertThrows(MWException.class, () -> solve(first, sArgs));
        assertThrows(MWException.class, () -> solve(second, sArgs));
    }

    @Test
    public void solvesOverRmi() throws Exception
    {
        // Port 0 exports the registry on an anonymous port, and the returned Registry is used
        // directly.
        Registry registry = LocateRegistry.createRegistry(0);
        registry.bind("obvevex", RemoteProxy.newProxyFor(new Obvevex(), ObvevexRemote.class, false));
        ObvevexRemote remote = (ObvevexRemote) registry.lookup("obvevex");
        // The cast hands sArgs over as the whole argument array rather than as one varargs
        // element.
        assertEquals(sSolution, Arrays.deepToString(remote.obvevex(2, (Object[]) sArgs)));
        remote.dispose();
        // After dispose the component's MWException reaches the caller wrapped in a
        // RemoteException.
        assertThrows(RemoteException.class, () -> remote.obvevex(2, (Object[]) sArgs));
    }
}
