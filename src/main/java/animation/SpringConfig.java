/*
 * Derives spring stiffness and damping from one float. With 0.5, omega is 4π ≈ 12.57, omegaSquared
 * ≈ 157.9 and damping ≈ 25.13.
 */
package animation;

public final class SpringConfig {
    public final double omegaSquared;
    public final double damping;

    public SpringConfig(float frequency) {
        double angularVelocity = 6.283185307179586d / frequency;
        this.omegaSquared = Math.pow(angularVelocity, 2.0d);
        // critically damped: 2 * omega
        this.damping = (1.0f * 4.0d * 3.141592653589793d) / frequency;
    }
}
