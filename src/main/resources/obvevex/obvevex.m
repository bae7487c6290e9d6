function [x, fval] = obvevex(f, intcon, A, b, Aeq, beq, lb, ub)
%OBVEVEX min f'*x subject to A*x <= b, Aeq*x = beq, lb <= x <= ub, x(intcon) integer.
%   Inputs given as text (from the command line) are read with str2num.
args = {f, intcon, A, b, Aeq, beq, lb, ub};
for k = find(cellfun(@ischar, args))
    [args{k}, ok] = str2num(args{k});
    if ~ok
        error('obvevex: input %d is not a number', k);
    end
end
[x, fval] = intlinprog(args{:});
