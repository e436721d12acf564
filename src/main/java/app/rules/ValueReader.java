/*
 * Singleton three-argument function that reads a Double expression from a JSON object under the
 * key it is given. It uses the environment's logger, the TO_DOUBLE converter and the DOUBLE type
 * helper, and ValueTemplate uses it to resolve its "value" field.
 */
package app.rules;

import org.json.JSONObject;

import app.expressions.Expression;
import app.functions.TriFunction;
import app.json.ParsingEnvironment;
import app.lambdas.FunctionBase;
import app.parsing.Converters;
import app.parsing.JsonFieldParser;
import app.parsing.TypeHelpers;

/** Reads the "value" expression of a {@link ValueTemplate} from JSON. */
public final class ValueReader extends FunctionBase implements TriFunction<String, JSONObject, ParsingEnvironment, Expression<Double>> {
    public static final ValueReader INSTANCE = new ValueReader();

    public ValueReader() {
        super(3);
    }

    @Override
    public Expression<Double> invoke(String key, JSONObject json, ParsingEnvironment env) {
        String key1 = key;
        ParamChecks.checkNotNull(key1, "key", json, "json", env, "env");
        Expression<Double> expression = JsonFieldParser.readExpression(json, key1, Converters.TO_DOUBLE, env.getLogger(), env, TypeHelpers.DOUBLE);
        return expression;
    }
}
