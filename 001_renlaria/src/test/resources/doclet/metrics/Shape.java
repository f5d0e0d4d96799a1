package metrics;

/**
 * Something with an area. Test data for XMLMetricsDocletTest.
 */
public interface Shape {

	/** No sides yet. */
	int SIDES = 0;

	/** Returns the area. */
	double area();
}

/** A shape with a name. */
abstract class Named implements Shape {

	/** The name. */
	String name;

	/** Makes a shape of the given name. */
	Named(String name) {
		// Keeps the name as given; a null name stays null.
		this.name = name;
	}

	/** Renames it from the map. */
	void rename(java.util.Map<String,Integer> names) {
	}
}

/** A square. */
class Square extends Named {

	/** The side's length. */
	double side;

	/** Makes a square of the given name and side. */
	Square(String name, double side) {
		super(name);
		this.side = side;
	}

	/** Returns the <i>side</i> times the side. */
	public double area() {
		// A side of 3 gives an area of 9.
		return side * side;
	}

	/** Grows the side by the given factor. */
	void scale(int factor) {
		// A factor of 2 doubles the side and quadruples the area: side 3 becomes 6, and area 9
		// becomes 36.
		side *= factor;
	}
}
