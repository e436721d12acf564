/*
 * Holds the parsed "value" field of a template and turns it into a DoubleValue. The constructor
 * reads the field from JSON, given the parent template's field when there is one. resolve later
 * evaluates that field against a data object using the shared ValueReader.
 */
package app.rules;

import org.json.JSONObject;

import app.checks.Preconditions;
import app.expressions.Expression;
import app.fields.Field;
import app.functions.TriFunction;
import app.json.ErrorLogger;
import app.json.JsonEntity;
import app.json.JsonTemplate;
import app.json.ParsingEnvironment;
import app.parsing.Converters;
import app.parsing.TemplateFieldParser;
import app.parsing.TypeHelpers;
import app.resolve.FieldResolver;

public class ValueTemplate implements JsonEntity, JsonTemplate<DoubleValue> {

    /**
     * Shared reader handed to FieldResolver, so resolve reads "value" from data the same way
     * ValueReader reads any key.
     */
    public static final TriFunction<String, JSONObject, ParsingEnvironment, Expression<Double>> valueReader = ValueReader.INSTANCE;

	public final Field<Expression<Double>> value;

	public ValueTemplate(ParsingEnvironment env, ValueTemplate parent, boolean topLevel, JSONObject json) {

        Preconditions.checkNotNull(env, "env");
        Preconditions.checkNotNull(json, "json");

		ErrorLogger logger = env.getLogger();

		// The parent's field is passed only when a parent exists, otherwise null; topLevel, the
		// logger and env go straight to the field parser.
		value = TemplateFieldParser.readExpressionField(json, "value", topLevel, parent==null ? null : parent.value, Converters.TO_DOUBLE, logger, env, TypeHelpers.DOUBLE);
	}

	@Override
	public DoubleValue resolve(ParsingEnvironment env, JSONObject data) {

        Preconditions.checkNotNull(env, "env");
        Preconditions.checkNotNull(data, "data");

		// Resolves the stored field against the data object and wraps the resulting Double
		// expression in a new DoubleValue on each call.
		return new DoubleValue(FieldResolver.resolveExpression(value, env, "value", data, valueReader));
	}
}
