function [x, fval] = intlinprog(f, intcon, A, b, Aeq, beq, lb, ub)
% Stand-in for the Optimization Toolbox's intlinprog, over Octave's glpk. Empty A, Aeq, lb, ub mean none.
n = numel(f);
if isempty(lb), lb = -Inf(n, 1); end
% glpk refuses an empty constraint matrix: add a zero row that always holds.
ctype = [repmat('U', 1, rows(A)), repmat('S', 1, rows(Aeq)), 'U'];
vartype = repmat('C', 1, n);
vartype(intcon) = 'I';
[x, fval, ~, extra] = glpk(f(:), [A; Aeq; zeros(1, n)], [b(:); beq(:); 0], lb(:), ub(:), ctype, vartype);
if extra.status ~= 5  % no optimal solution
    x = []; fval = [];
end
