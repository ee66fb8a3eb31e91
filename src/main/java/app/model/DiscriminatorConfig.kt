/*
 * Holds a polymorphism flag and a discriminator name, both fixed at construction.
 */
package app.model

class DiscriminatorConfig(
    @JvmField val arrayPolymorphism: Boolean,
    @JvmField val discriminator: String
)
