package de.evdaro.variability.featureide.transformer;

import de.evdaro.common.util.XmlUtils;
import de.evdaro.variability.featuremodel.FeaturemodelFactory;
import de.evdaro.variability.featuremodel.MAlternativeFeatureGroup;
import de.evdaro.variability.featuremodel.MAndFeatureGroup;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MEVariabilityType;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureGroup;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.MOrFeatureGroup;
import de.evdaro.variability.featuremodel.impl.MFeatureModelTransformerImpl;
import de.evdaro.variability.maki.dice.core.PlainEFMConstraintLanguage;
import de.evdaro.variability.maki.dice.core.expression.SATPlainEFMExpressionDeparser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a FeatureIDE model file ({@code <featureModel>} with a {@code <struct>} tree of {@code and}/{@code or}/{@code alt}
 * groups and {@code feature} leaves, and {@code <constraints>} of propositional {@code <rule>}s) into an MFeatureModel.
 * <p>
 * A feature's id is its name. Each rule becomes one or more SAT constraints, one per clause of its conjunctive normal
 * form, written in the syntax the solver reads: {@code a->b}, {@code exclude(a,b)} or {@code !(a && !b && ...)}.
 */
public class FeatureIdeTransformer extends MFeatureModelTransformerImpl {

	public FeatureIdeTransformer() {
		super();
	}

	@Override
	public MFeatureModel importModel(String path) {
		return loadBase(XmlUtils.importDocument(path));
	}

	/**
	 * Builds the feature model from a parsed FeatureIDE document.
	 *
	 * @param document the FeatureIDE model
	 * @return the feature model with root, groups, features and constraints
	 */
	public MFeatureModel loadBase(Document document) {
		MFeatureModel model = FeaturemodelFactory.eINSTANCE.createMFeatureModel();
		Element struct = childElements(document.getDocumentElement(), "struct").get(0);
		model.setRoot(loadFeature(childElements(struct, null).get(0), model, null));
		for (Element constraints : childElements(document.getDocumentElement(), "constraints")) {
			for (Element rule : childElements(constraints, "rule")) {
				for (Element formula : childElements(rule, null)) {
					if (formula.getTagName().equals("description")) {
						continue;
					}
					for (Map<String, Boolean> clause : clauses(formula, false)) {
						MConstraint constraint = FeaturemodelFactory.eINSTANCE.createMConstraint();
						constraint.setCode(code(clause));
						constraint.setLanguage(PlainEFMConstraintLanguage.SAT.name());
						model.getConstraints().add(constraint);
					}
				}
			}
		}
		return model;
	}

	public MFeature createFeature() {
		return FeaturemodelFactory.eINSTANCE.createMFeature();
	}

	public MAndFeatureGroup createAndFeatureGroup() {
		return FeaturemodelFactory.eINSTANCE.createMAndFeatureGroup();
	}

	public MOrFeatureGroup createOrFeatureGroup() {
		return FeaturemodelFactory.eINSTANCE.createMOrFeatureGroup();
	}

	public MAlternativeFeatureGroup createAlternativeFeatureGroup() {
		return FeaturemodelFactory.eINSTANCE.createMAlternativeFeatureGroup();
	}

	/**
	 * Creates the feature of a struct element and, if the element has child features, its group of the kind the
	 * element's tag names ({@code and}, {@code or}, {@code alt}).
	 */
	private MFeature loadFeature(Element element, MFeatureModel model, MFeature parent) {
		MFeature feature = createFeature();
		feature.setId(element.getAttribute("name"));
		feature.setName(element.getAttribute("name"));
		feature.setIsAbstract("true".equals(element.getAttribute("abstract")));
		// the root is always selected; other features are mandatory only when marked so
		feature.setVariabilityType(parent == null || "true".equals(element.getAttribute("mandatory"))
				? MEVariabilityType.MANDATORY : MEVariabilityType.OPTIONAL);
		feature.setParentFeature(parent);
		model.getFeatures().add(feature);

		List<Element> children = new ArrayList<Element>();
		for (Element child : childElements(element, null)) {
			String tag = child.getTagName();
			if (tag.equals("feature") || tag.equals("and") || tag.equals("or") || tag.equals("alt")) {
				children.add(child);
			}
		}
		if (!children.isEmpty()) {
			MFeatureGroup group;
			if (element.getTagName().equals("or")) {
				group = createOrFeatureGroup();
			} else if (element.getTagName().equals("alt")) {
				group = createAlternativeFeatureGroup();
			} else {
				group = createAndFeatureGroup();
			}
			feature.getFeatureGroups().add(group);
			for (Element child : children) {
				group.getFeatures().add(loadFeature(child, model, feature));
			}
		}
		return feature;
	}

	/**
	 * Converts a FeatureIDE formula to conjunctive normal form.
	 *
	 * @param formula a formula element ({@code var}, {@code not}, {@code conj}, {@code disj}, {@code imp}, {@code eq})
	 * @param negated whether the clauses shall express the negation of the formula
	 * @return the clauses, each mapping feature names to their polarity in the clause
	 */
	private List<Map<String, Boolean>> clauses(Element formula, boolean negated) {
		List<Element> args = childElements(formula, null);
		List<Map<String, Boolean>> result = new ArrayList<Map<String, Boolean>>();
		switch (formula.getTagName()) {
		case "var":
			Map<String, Boolean> literal = new LinkedHashMap<String, Boolean>();
			literal.put(formula.getTextContent().trim(), !negated);
			result.add(literal);
			return result;
		case "not":
			return clauses(args.get(0), !negated);
		case "conj":
		case "disj":
			// a negated conjunction is a disjunction of negations and vice versa
			boolean conjunction = formula.getTagName().equals("conj") != negated;
			if (!conjunction) {
				// the empty clause: false, the neutral element of a disjunction
				result.add(new LinkedHashMap<String, Boolean>());
			}
			for (Element arg : args) {
				result = conjunction ? concat(result, clauses(arg, negated)) : or(result, clauses(arg, negated));
			}
			return result;
		case "imp":
			// a -> b is !a || b, its negation a && !b
			if (negated) {
				return concat(clauses(args.get(0), false), clauses(args.get(1), true));
			}
			return or(clauses(args.get(0), true), clauses(args.get(1), false));
		case "eq":
			// a <-> b is (!a || b) && (a || !b), its negation (a || b) && (!a || !b)
			return concat(or(clauses(args.get(0), true), clauses(args.get(1), negated)),
					or(clauses(args.get(0), false), clauses(args.get(1), !negated)));
		default:
			throw new IllegalArgumentException("Unknown FeatureIDE constraint element <" + formula.getTagName() + ">");
		}
	}

	private static List<Map<String, Boolean>> concat(List<Map<String, Boolean>> left, List<Map<String, Boolean>> right) {
		List<Map<String, Boolean>> result = new ArrayList<Map<String, Boolean>>(left);
		result.addAll(right);
		return result;
	}

	/**
	 * The clauses of the disjunction of two formulas in conjunctive normal form; clauses that hold a feature in both
	 * polarities are always true and left out.
	 */
	private static List<Map<String, Boolean>> or(List<Map<String, Boolean>> left, List<Map<String, Boolean>> right) {
		List<Map<String, Boolean>> result = new ArrayList<Map<String, Boolean>>();
		for (Map<String, Boolean> leftClause : left) {
			for (Map<String, Boolean> rightClause : right) {
				Map<String, Boolean> clause = new LinkedHashMap<String, Boolean>(leftClause);
				boolean tautology = false;
				for (Map.Entry<String, Boolean> literal : rightClause.entrySet()) {
					Boolean polarity = clause.put(literal.getKey(), literal.getValue());
					tautology |= polarity != null && !polarity.equals(literal.getValue());
				}
				if (!tautology) {
					result.add(clause);
				}
			}
		}
		return result;
	}

	/**
	 * Writes a clause in the solver's constraint syntax: {@code a->b} for !a || b, {@code exclude(a,b)} for !a || !b,
	 * otherwise the negated conjunction of the negated literals, {@code !(!a && b && ...)} for a || !b || ...
	 */
	private static String code(Map<String, Boolean> clause) {
		List<String> positive = new ArrayList<String>();
		List<String> negative = new ArrayList<String>();
		for (Map.Entry<String, Boolean> literal : clause.entrySet()) {
			(literal.getValue() ? positive : negative).add(literal.getKey());
		}
		if (positive.size() == 1 && negative.size() == 1) {
			return negative.get(0) + "->" + positive.get(0);
		}
		if (positive.isEmpty() && negative.size() == 2) {
			return SATPlainEFMExpressionDeparser.EXCLUDE + "(" + negative.get(0) + SATPlainEFMExpressionDeparser.SEPARATOR
					+ negative.get(1) + ")";
		}
		List<String> terms = new ArrayList<String>();
		for (Map.Entry<String, Boolean> literal : clause.entrySet()) {
			terms.add(literal.getValue() ? "!" + literal.getKey() : literal.getKey());
		}
		return SATPlainEFMExpressionDeparser.ADDITIONALCONDITION + String.join(" && ", terms) + ")";
	}

	/**
	 * @return the child elements of the element, only those with the given tag if it is not null
	 */
	private static List<Element> childElements(Element element, String tag) {
		List<Element> result = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (tag == null || ((Element) node).getTagName().equals(tag))) {
				result.add((Element) node);
			}
		}
		return result;
	}
}
